#!/bin/sh
# Starts the app's online-scores backend on this machine: a PostgreSQL cluster of its own in a
# scratch folder (port 5433) and the Parse Server from ./node_modules on it (port 1337), both on
# loopback, with a fresh, empty database each time; it returns once the server answers.
# Needs `npm ci` here first. `sh start.sh stop` stops both.
set -e
cd "$(dirname "$0")"
DATA=${PARSE_PG_DIR:-/tmp/chemistryquestions-pg}
PGBIN=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
# initdb and postgres refuse to run as root: root runs them as Debian's postgres user.
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }

if [ -f "$DATA/parse-server.pid" ]; then
	pid=$(cat "$DATA/parse-server.pid")
	kill "$pid" 2>/dev/null || true
	while kill -0 "$pid" 2>/dev/null; do sleep 0.2; done
	rm -f "$DATA/parse-server.pid"
fi
[ ! -f "$DATA/postmaster.pid" ] || as_pg "$PGBIN/pg_ctl" -D "$DATA" -w stop >/dev/null
[ "$1" != stop ] || exit 0

if [ ! -f "$DATA/PG_VERSION" ]; then
	mkdir -p "$DATA"
	[ "$(id -u)" != 0 ] || chown postgres "$DATA"
	as_pg "$PGBIN/initdb" -D "$DATA" -U parse -A trust >/dev/null
fi
as_pg "$PGBIN/pg_ctl" -D "$DATA" -l "$DATA/postgres.log" -w \
	-o "-p 5433 -k $DATA -c listen_addresses=127.0.0.1" start >/dev/null
"$PGBIN/dropdb" -h 127.0.0.1 -p 5433 -U parse --if-exists parse 2>/dev/null
"$PGBIN/createdb" -h 127.0.0.1 -p 5433 -U parse parse

nohup node_modules/.bin/parse-server config.json >"$DATA/parse-server.log" 2>&1 &
echo $! >"$DATA/parse-server.pid"
for i in $(seq 60); do
	if curl -fs http://127.0.0.1:1337/parse/health >/dev/null; then
		echo "Parse Server answers at http://127.0.0.1:1337/parse"
		exit 0
	fi
	sleep 1
done
cat "$DATA/parse-server.log"
exit 1
