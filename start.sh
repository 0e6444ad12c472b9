#!/usr/bin/env bash
# The start command: ./start.sh [data.json] [ActivityClass [key=value ...]]
# (README, Start). START_OPTS=-Dstart.out=DIR writes the PNGs elsewhere than target/screens.
set -u
args=()
if [ $# -gt 0 ] && [ -f "$1" ]; then args+=("-Dstart.data=$(realpath "$1")"); shift; fi
if [ $# -gt 0 ]; then args+=("-Dstart.activity=$1"); shift; fi
for kv in "$@"; do args+=("-Dstart.extra.$kv"); done
cd "$(dirname "$0")"
exec mvn -q -B test -Dtest=StartApp -Dsurefire.useFile=false ${START_OPTS:-} "${args[@]}"
