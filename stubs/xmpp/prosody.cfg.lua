-- XMPP server for runs and tests: Debian's prosody, configured for this machine only.
-- stubs/xmpp/start.sh fills in @DIR@ (data, pid and log, under a temp dir) and @PORT@ (the client
-- port on 127.0.0.1), and starts prosody with the result. Domain "localhost"; group chat (MUC) on
-- "conference.localhost"; accounts are made by in-band registration (the IM stand-in, the tests).
run_as_root = true
pidfile = "@DIR@/prosody.pid"
data_path = "@DIR@/data"
log = { info = "@DIR@/prosody.log"; error = "@DIR@/prosody.err" }

interfaces = { "127.0.0.1" }
c2s_ports = { @PORT@ }
c2s_direct_tls_ports = { }
s2s_ports = { }
http_ports = { }
https_ports = { }

modules_enabled = {
	"roster"; "saslauth"; "disco"; "carbons"; "private"; "vcard_legacy";
	"ping"; "register"; "time"; "version"; "uptime"; "posix"; "offline";
}
modules_disabled = { "s2s"; "tls" }

authentication = "internal_plain"
allow_registration = true
min_seconds_between_registrations = 0
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
storage = "internal"
limits = { c2s = { rate = "100mb/s" } }

VirtualHost "localhost"

Component "conference.localhost" "muc"
	restrict_room_creation = false
	muc_room_default_persistent = true
	muc_room_default_public = true
	muc_room_locking = false
