#!/usr/bin/env python3
"""Rebuilds ../assets/cukcuk_blank.db and ../assets/DBVersion.txt from schema.sql.

The blank database holds the whole schema at DatabaseManager.dbVersion. DBVersion.txt lists, for
that version, every statement of schema.sql (one per entry, as DatabaseManager.updateDatabase runs
them one execSQL at a time); they can all run again, so an older database is brought up to date.
"""
import json
import os
import sqlite3

VERSION = 26  # DatabaseManager.dbVersion
HERE = os.path.dirname(os.path.abspath(__file__))
ASSETS = os.path.join(HERE, '..', 'assets')


def statements(sql):
    lines = [line for line in sql.splitlines() if not line.lstrip().startswith('--')]
    result, current = [], ''
    for line in lines:
        current += line + '\n'
        if sqlite3.complete_statement(current):
            result.append(current.strip().rstrip(';').strip())
            current = ''
    assert not current.strip(), 'unterminated statement: ' + current
    return result


def main():
    with open(os.path.join(HERE, 'schema.sql'), encoding='utf-8') as f:
        scripts = statements(f.read())
    db_path = os.path.join(ASSETS, 'cukcuk_blank.db')
    if os.path.exists(db_path):
        os.remove(db_path)
    con = sqlite3.connect(db_path)
    for sql in scripts:
        con.execute(sql)
    con.execute('PRAGMA user_version = %d' % VERSION)
    con.commit()
    con.execute('VACUUM')
    con.close()
    with open(os.path.join(ASSETS, 'DBVersion.txt'), 'w', encoding='utf-8') as f:
        json.dump([{'Version': VERSION, 'Scripts': scripts}], f, indent=2, ensure_ascii=False)
        f.write('\n')


if __name__ == '__main__':
    main()
