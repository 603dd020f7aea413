#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for, run by the pom in generate-sources:
# puts each AAR's classes on the class path (SQLBrite's renamed to androidx.sqlite.db), compiles
# the app's and the libraries' resources with Debian's aapt into R classes and resources.ap_,
# and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
packages=()
res=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    jar=$dir/classes.jar
    if [[ $name == sqlbrite-* ]]; then
      echo 'rule android.arch.persistence.db.** androidx.sqlite.db.@1' > "$dir/rules.txt"
      java -jar "$T/tools/jarjar.jar" process "$dir/rules.txt" "$jar" "$dir/renamed.jar"
      jar=$dir/renamed.jar
    fi
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
    if [ -d "$dir/res" ]; then
      # aapt v1 reads older syntax than these libraries ship.
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/^.*<macro .*\n//mg;
        s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
        s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
        s/^.*<attr name="android:lStar"\s*\/>.*\n//mg;'
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    fi
  fi
  pkg=$(perl -0ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ -d "$dir/res" ]; then
    packages+=("$pkg")
    res+=(-S "$dir/res")
  fi
done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, which the API 29 framework doesn't know.
grep -rl 'int ColorStateListItem_lStar' "$T/generated-sources/r" | xargs -r perl -pi -e \
  's/(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\w+);)/$1 public static final int ColorStateListItem_android_lStar = $2;/'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=ca.valvinor.torontowastewizard
PROPS
