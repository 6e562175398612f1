#!/bin/sh
set -e
rm -rf target
javac -d target/stubs $(find stubs -name '*.java')
javac -cp target/stubs -d target/classes $(find src/main/java -name '*.java')
jar cf target/truecraft-ominous-bottles.jar -C target/classes . -C src/main/resources .
