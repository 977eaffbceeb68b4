#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources), before aapt and both compilers.
# Copies src/main/java and stubs/ into the staged source folder that kotlinc and javac read,
# less the paths of the pom's <build.out> list (relative to src/main/java): a file or a whole folder.
# kotlin-maven-plugin has no excludes, hence the copy.
# usage: stage-sources.sh <project basedir> <staged dir> "<out paths, whitespace separated>"
set -euo pipefail
BASE=$1; STAGED=$2; OUT=${3:-}
rm -rf "$STAGED"; mkdir -p "$STAGED"
cp -r "$BASE/src/main/java/." "$STAGED/"
if [ -d "$BASE/stubs" ]; then cp -r "$BASE/stubs/." "$STAGED/"; fi
n=0
for p in $OUT; do
  if [ ! -e "$BASE/src/main/java/$p" ]; then echo "stage-sources: no such path in src/main/java: $p" >&2; exit 1; fi
  rm -rf "${STAGED:?}/$p"
  n=$((n + 1))
done
echo "stage-sources: $(find "$STAGED" -type f \( -name '*.kt' -o -name '*.java' \) | wc -l) source files in, $n paths out"
