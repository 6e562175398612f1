#!/bin/sh
sh build.sh && java -cp target/truecraft-ominous-bottles.jar:target/stubs net.minecraft | diff test.out - && echo "1 passed, 0 failed" || { echo "0 passed, 1 failed"; exit 1; }
