#!/usr/bin/env bash
# Starts the app: the city data stand-in on this machine, then the app under Robolectric from its
# launcher intent (AppLauncher), which draws the screen it reaches to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 stubs/city-data/server.py > target/city-data.log 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@"
ls target/screens
