#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources), before aapt and both compilers.
# Copies src/main/java and stubs/ into the staged source folder that kotlinc and javac read,
# less the paths of the pom's <build.out> list (relative to src/main/java). A folder entry leaves
# out the first commit's files below it; files written since then stay in.
# kotlin-maven-plugin has no excludes, hence the copy.
# usage: stage-sources.sh <project basedir> <staged dir> "<out paths, whitespace separated>"
set -euo pipefail
BASE=$1; STAGED=$2; OUT=${3:-}
FIRST=86ac635ecad2e864609c263d01cccad38d8d6836
rm -rf "$STAGED"; mkdir -p "$STAGED"
cp -r "$BASE/src/main/java/." "$STAGED/"
if [ -d "$BASE/stubs" ]; then cp -r "$BASE/stubs/." "$STAGED/"; fi
n=0
for p in $OUT; do
  if [ ! -e "$BASE/src/main/java/$p" ]; then echo "stage-sources: no such path in src/main/java: $p" >&2; exit 1; fi
  if [ -d "$BASE/src/main/java/$p" ]; then
    git -C "$BASE" ls-tree -r --name-only "$FIRST" -- "src/main/java/$p" | while read -r f; do
      rm -f "$STAGED/${f#src/main/java/}"
    done
  else
    rm -f "$STAGED/$p"
  fi
  n=$((n + 1))
done
echo "stage-sources: $(find "$STAGED" -type f \( -name '*.kt' -o -name '*.java' \) | wc -l) source files in, $n paths out"
