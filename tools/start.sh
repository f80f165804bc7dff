#!/usr/bin/env bash
# Starts the app the way Android does, under Robolectric (its host here): the stand-in servers
# from stubs/ on localhost:8090, then the launcher activity from the manifest, following each
# activity the app starts; screenshots go to target/start-*.png. Not a test.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
java stubs/server/stub/StubServer.java 8090 > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
