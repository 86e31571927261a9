#!/usr/bin/env bash
# Stand-in for the database server that MetaDataModule's default connection names: installs what
# is missing (PostgreSQL from Debian's packages, and Xvfb for the window tests), starts PostgreSQL
# on 127.0.0.1 and creates, once, the login role, the database and the sample schema of sample.sql.
set -euo pipefail
cd "$(dirname "$0")"
missing=()
command -v pg_ctlcluster >/dev/null || missing+=(postgresql)
command -v xvfb-run >/dev/null || missing+=(xvfb)
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${missing[@]}"
fi
version=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
pg_lsclusters -h | grep -q "^$version main" || pg_createcluster "$version" main
pg_ctlcluster "$version" main status >/dev/null || pg_ctlcluster "$version" main start
as_postgres() { su postgres -c "psql -q -v ON_ERROR_STOP=1 $*"; }
if [ -z "$(as_postgres "-tA -c \"SELECT 1 FROM pg_database WHERE datname = 'metabeans'\"")" ]; then
  as_postgres "-c \"CREATE ROLE metabeans LOGIN PASSWORD 'metabeans'\""
  as_postgres "-c \"CREATE ROLE metabeans_reader\""
  as_postgres "-c \"CREATE DATABASE metabeans OWNER metabeans\""
  PGPASSWORD=metabeans psql -q -v ON_ERROR_STOP=1 -h 127.0.0.1 -U metabeans -d metabeans -f sample.sql
fi
