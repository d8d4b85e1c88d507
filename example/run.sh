#!/usr/bin/env bash
# Starts GreenMail standalone on localhost, runs the example against it, and stops the server.
# Build first: mvn -B test (or mvn -B -DskipTests package)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B dependency:copy -Dartifact=com.icegreen:greenmail-standalone:2.1.13 -DoutputDirectory=target
mvn -q -B dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt
java -Dgreenmail.setup.test.all -Dgreenmail.users=user:secret@localhost \
    -jar target/greenmail-standalone-2.1.13.jar > target/greenmail.log 2>&1 &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 1 60); do (exec 3<>/dev/tcp/127.0.0.1/3143) 2>/dev/null && break; sleep 0.5; done
java -cp "target/classes:$(cat target/classpath.txt)" example/EmailExample.java "$@"
