#!/usr/bin/env python3
"""Writes the text tables that loacalization.LoadText reads into src/main/assets.

textfile: every TextIds id in the seven LanguageIds languages, from texts.tsv (id, name, then one
column per language in LanguageIds order; "\\n" in a text is a line break).
langfile: the language names LanguageMenu shows, read in language 0 only, ids = LanguageIds.

Layout (little-endian): language count (1 byte), text count (2), name byte lengths (1 each), names
(UTF-16LE), per language the byte offset of its texts (8 each), per language one table of text
byte lengths (2 each), then the texts (UTF-16LE), language by language in id order.
Run from anywhere: python3 tools/text/make_text_tables.py
"""
import os
import struct

HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', '..', 'src', 'main', 'assets')
LANGUAGES = ['English', 'Hindi', 'Tamil', 'Telugu', 'Marathi', 'Bengali', 'Kannada']
NATIVE_NAMES = ['English', 'हिन्दी', 'தமிழ்', 'తెలుగు', 'मराठी', 'বাংলা', 'ಕನ್ನಡ']


def table(names, texts):
    """texts[language][id] -> the file's bytes."""
    enc = [[t.encode('utf-16-le') for t in lang] for lang in texts]
    out = struct.pack('<BH', len(names), len(texts[0]))
    out += bytes(len(n.encode('utf-16-le')) for n in names)
    out += b''.join(n.encode('utf-16-le') for n in names)
    offset = 0
    for lang in enc:
        out += struct.pack('<Q', offset)
        offset += sum(len(t) for t in lang)
    for lang in enc:
        out += b''.join(struct.pack('<H', len(t)) for t in lang)
    for lang in enc:
        out += b''.join(lang)
    return out


def read_texts():
    rows = {}
    with open(os.path.join(HERE, 'texts.tsv'), encoding='utf-8') as f:
        for line in f:
            if line.startswith('#') or not line.strip():
                continue
            cols = line.rstrip('\n').split('\t')
            if len(cols) != 2 + len(LANGUAGES) or any(not c.strip() for c in cols):
                raise SystemExit('bad row: ' + line)
            rows[int(cols[0])] = [c.replace('\\n', '\n') for c in cols[2:]]
    if sorted(rows) != list(range(len(rows))):
        raise SystemExit('ids must run from 0 without gaps')
    return [[rows[i][lang] for i in range(len(rows))] for lang in range(len(LANGUAGES))]


def main():
    with open(os.path.join(ASSETS, 'textfile'), 'wb') as f:
        f.write(table(LANGUAGES, read_texts()))
    with open(os.path.join(ASSETS, 'langfile'), 'wb') as f:
        f.write(table(['English'], [NATIVE_NAMES]))


if __name__ == '__main__':
    main()
