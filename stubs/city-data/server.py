#!/usr/bin/env python3
"""Stand-in for the city's data servers, which can't be had here: the app's data API and its map
(address) API, served on this machine for the app's settings (api_base_url, map_api_base_url).

Data API: version.json, then under the version folder it names: dataversion.json and the data files
of data/, img/<name> (a plain coloured picture) and collection_calendar_<year>.json (computed for
the year asked: a row a week for each collection area of data/addresses.json).
Map API, under /map/: suggest (the addresses of data/addresses.json that contain searchString, at
most retRowLimit) and findAddressCandidates (the address of a keyString, with its areas).

    python3 stubs/city-data/server.py [port]      (default 8089)
"""
import datetime
import json
import os
import re
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
VERSION = 'v1'
STATIC = {'dataversion.json', 'waste_wizard.json', 'drop_off_depot.json', 'donation_centre.json',
          'contact_us.json', 'privacy.json', 'terms_of_service.json', 'notifications.json'}
WEEKDAYS = ['Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday']


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f)


def calendar(year):
    """For each area, a row for its collection day of every week of the year. Areas named
    <Weekday>1 and <Weekday>2 take garbage and recycling in alternate weeks; green bin every week,
    yard waste from April to November, Christmas trees in the first two weeks of January."""
    areas = {address['area']['AREA_NAME'] for address in load('addresses.json')}
    rows = []
    for area in sorted(areas):
        weekday = WEEKDAYS.index(area[:-1])
        day = datetime.date(year, 1, 1)
        day += datetime.timedelta(days=(weekday - day.weekday()) % 7)
        while day.year == year:
            week = day.isocalendar()[1]
            garbage = (week + int(area[-1])) % 2 == 0
            rows.append({'week_starting': day.isoformat(), 'calendar': area, 'garbage': garbage,
                         'recycling': not garbage, 'green_bin': True,
                         'yard_waste': 4 <= day.month <= 11 and garbage,
                         'christmas_tree': day.month == 1 and day.day <= 14})
            day += datetime.timedelta(days=7)
    return rows


def picture(name):
    """A 64x64 PNG of one colour, chosen by the name."""
    colour = zlib.crc32(name.encode()).to_bytes(4, 'big')[:3]
    row = b'\0' + colour * 64
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 64, 64, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * 64)) + chunk(b'IEND', b''))


def candidate(address):
    area = address['area']
    return dict(address['candidate'], ADDRESS_FULL=address['address'],
                AREACURSOR1={'array': [area]}, AREACURSOR2={'array': [address['ward']]})


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        path = url.path.strip('/')
        addresses = load('addresses.json')
        if path == 'version.json':
            return self.json({'code': 200, 'message': 'OK', 'data': VERSION})
        if path == 'map/suggest':
            term = query.get('searchString', '').lower()
            found = [{'KEYSTRING': a['key'], 'ADDRESS': a['address']} for a in addresses if term in a['address'].lower()]
            return self.json({'result': {'rows': found[:int(query.get('retRowLimit', '10'))]}})
        if path == 'map/findAddressCandidates':
            found = [candidate(a) for a in addresses if a['key'] == query.get('keyString')]
            return self.json({'result': {'rows': found}})
        if path == 'feedback.html':
            return self.send(200, 'text/html', b'<html><body><h1>Feedback</h1><form><textarea></textarea>'
                                               b'<button>Send</button></form></body></html>')
        folder, _, name = path.partition('/')
        if folder == VERSION and name in STATIC:
            return self.json(load(name))
        if folder == VERSION and name.startswith('img/'):
            return self.send(200, 'image/png', picture(name[4:]))
        match = re.fullmatch(r'collection_calendar_(\d{4})\.json', name)
        if folder == VERSION and match:
            return self.json(calendar(int(match.group(1))))
        self.send(404, 'text/plain', b'not found')

    def json(self, value):
        self.send(200, 'application/json', json.dumps(value).encode())

    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    print(f'city data stand-in on http://localhost:{port}/', flush=True)
    ThreadingHTTPServer(('localhost', port), Handler).serve_forever()
