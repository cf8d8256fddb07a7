#!/usr/bin/env python3
"""Stand-in for a LAN receipt printer (raw TCP, ESC/POS), which a run here cannot have.

Listens on 127.0.0.1:<port> (--host for another address of a test's own network namespace; port 0
picks a free one; the address is printed on the first line),
takes the stream the app's driver sends (ESC/POS raster bands `GS v 0 m xL xH yL yH data`; other
bytes, such as line feeds, alignment and the cut `ESC i`, are skipped) and writes each ticket as a
PBM image (P4) in --out: every cut ends a ticket; a connection's tail without a cut ends one too.
"""
import argparse
import os
import socket


def tickets(data):
    """Splits the stream into tickets, each a (width in bytes, rows) pair of its raster bands."""
    out, rows, width, i = [], [], 0, 0
    while i < len(data):
        if data[i:i + 3] == b"\x1dv0" and i + 8 <= len(data):
            xb = data[i + 4] | data[i + 5] << 8
            yh = data[i + 6] | data[i + 7] << 8
            band = data[i + 8:i + 8 + xb * yh]
            width = xb
            rows += [band[r * xb:(r + 1) * xb] for r in range(yh)]
            i += 8 + xb * yh
        elif data[i:i + 2] == b"\x1bi":
            if rows:
                out.append((width, rows))
                rows = []
            i += 2
        elif data[i:i + 2] == b"\x1ba":
            i += 3
        else:
            i += 1
    if rows:
        out.append((width, rows))
    return out


def main():
    p = argparse.ArgumentParser()
    p.add_argument("--host", default="127.0.0.1")
    p.add_argument("--port", type=int, default=9100)
    p.add_argument("--out", required=True)
    a = p.parse_args()
    os.makedirs(a.out, exist_ok=True)
    srv = socket.socket()
    srv.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    srv.bind((a.host, a.port))
    srv.listen(5)
    print("printer on %s:%d" % srv.getsockname(), flush=True)
    n = 0
    while True:
        conn, _ = srv.accept()
        data = b""
        while True:
            chunk = conn.recv(65536)
            if not chunk:
                break
            data += chunk
        conn.close()
        for width, rows in tickets(data):
            n += 1
            path = os.path.join(a.out, "ticket-%d.pbm" % n)
            with open(path + ".part", "wb") as f:
                f.write(b"P4\n%d %d\n" % (width * 8, len(rows)) + b"".join(rows))
            os.rename(path + ".part", path)
            print("ticket %s" % path, flush=True)


if __name__ == "__main__":
    main()
