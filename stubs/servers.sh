#!/usr/bin/env bash
# Stand-in for the Oracle database: installs (if missing) and starts Debian's MariaDB on loopback,
# set up the way the repositories' native SQL relies on Oracle, then starts Debian's redis-server.
set -euo pipefail
if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq
    apt-get install -y -qq mariadb-server redis-server >/dev/null
fi
# Oracle-like: table names case-insensitive, strings compared case-sensitively, ||, NVL, LENGTHB
cat > /etc/mysql/mariadb.conf.d/99-oracle-standin.cnf <<'CNF'
[mysqld]
bind-address = 127.0.0.1
lower_case_table_names = 1
sql_mode = ORACLE
character-set-server = utf8mb4
collation-server = utf8mb4_bin
CNF
if [ "$(mariadb -Nse 'select @@lower_case_table_names' 2>/dev/null)" != 1 ]; then
    service mariadb restart >/dev/null
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS basis CHARACTER SET utf8mb4 COLLATE utf8mb4_bin;
CREATE USER IF NOT EXISTS 'basis'@'localhost' IDENTIFIED BY 'basis';
CREATE USER IF NOT EXISTS 'basis'@'127.0.0.1' IDENTIFIED BY 'basis';
GRANT ALL ON basis.* TO 'basis'@'localhost';
GRANT ALL ON basis.* TO 'basis'@'127.0.0.1';
SQL
redis-cli ping >/dev/null 2>&1 || redis-server --bind 127.0.0.1 --daemonize yes >/dev/null
