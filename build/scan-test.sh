#!/bin/bash
# Runs ScanIpTest (job 2: finding the LAN server by UDP broadcast) and ScanPrinterTest (job 19: finding
# a printer on port 9100 of the subnet) in network namespaces of their own, never on this machine's
# network: the tests' JVM in kds-app, whose only interface besides lo is one end of a veth pair, the
# stand-in server and printer in kds-srv on the other end. Needs root and iproute2.
# Runs the tests of a build already made by `mvn -B test`; extra arguments go to mvn (e.g. -DbuildDir=...).
set -euo pipefail
cd "$(dirname "$0")/.."
data=$(mktemp -d) log=$(mktemp) pid= printer=
cleanup() {
  [ -z "$pid" ] || kill "$pid" 2>/dev/null || true
  [ -z "$printer" ] || kill "$printer" 2>/dev/null || true
  ip netns del kds-app 2>/dev/null || true
  ip netns del kds-srv 2>/dev/null || true
  rm -rf "$data" "$log"
}
trap cleanup EXIT
cleanup
ip netns add kds-app
ip netns add kds-srv
ip link add kds0 type veth peer name kds1
ip link set kds0 netns kds-app
ip link set kds1 netns kds-srv
ip -n kds-app addr add 10.201.0.1/24 broadcast 10.201.0.255 dev kds0
ip -n kds-srv addr add 10.201.0.2/24 broadcast 10.201.0.255 dev kds1
for ns in kds-app kds-srv; do ip -n $ns link set lo up; done
ip -n kds-app link set kds0 up
ip -n kds-srv link set kds1 up
ip netns exec kds-srv python3 stubs/server/server.py --host 10.201.0.2 --udp-host 0.0.0.0 --port 0 --data "$data" >"$log" 2>&1 &
pid=$!
ip netns exec kds-srv python3 stubs/printer/printer.py --host 10.201.0.2 --port 9100 --out "$data/printed" >/dev/null 2>&1 &
printer=$!
for _ in $(seq 50); do grep -q 'http://10.201.0.2:' "$log" && break; sleep 0.2; done
port=$(grep -o 'http://10.201.0.2:[0-9]*' "$log" | cut -d: -f3)
[ -n "$port" ] || { cat "$log"; exit 1; }
ip netns exec kds-app mvn -B -o surefire:test -Dtest=ScanIpTest,ScanPrinterTest -Dkds.scan.server=10.201.0.2:$port -Dkds.scan.printer=10.201.0.2 "$@"
