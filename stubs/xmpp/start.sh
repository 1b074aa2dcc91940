#!/usr/bin/env bash
# Starts the XMPP server of runs and tests: Debian's prosody (installed here when missing) on
# 127.0.0.1, configured by stubs/xmpp/prosody.cfg.lua, data under a temp dir. Idempotent: a running
# one is kept. Prints the client port. Env: EDU_XMPP_PORT (default 52220), EDU_XMPP_DIR.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${EDU_XMPP_PORT:-52220}
dir=${EDU_XMPP_DIR:-${TMPDIR:-/tmp}/eduapp-xmpp}
if ! command -v prosody >/dev/null; then
  { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq prosody; } >&2
fi
up() { (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; }
if up; then echo "$port"; exit 0; fi
mkdir -p "$dir/data" "$dir/certs"
sed -e "s#@DIR@#$dir#g" -e "s#@PORT@#$port#g" "$here/prosody.cfg.lua" > "$dir/prosody.cfg.lua"
prosody --config "$dir/prosody.cfg.lua" -D >&2
for _ in $(seq 1 100); do
  if up; then echo "$port"; exit 0; fi
  sleep 0.1
done
echo "prosody did not open 127.0.0.1:$port; see $dir/prosody.err" >&2
exit 1
