#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources). Needs Debian's aapt and unzip.
#  1. unpacks target/aar-files/*.aar (main) and target/test-aar-files/*.aar (test) into target/aars/<name>/
#  2. extracts every AAR's classes.jar and libs/*.jar into target/classes or target/test-classes,
#     which puts them on Maven's compile and test class paths
#  3. runs aapt (v1) over src/main/res + every AAR's res/ and writes
#       target/generated-sources/r/**/R.java  (app package + every library package)
#       target/aapt/resources.ap_             (binary resources + manifest: Robolectric reads it)
#       target/aapt/AndroidManifest.xml       (Robolectric reads it)
# usage: android-res.sh <project basedir> <build dir> <aapt -I: an .apk, or a dir with AndroidManifest.xml + resources.arsc>
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
# Rewrites an AAR's res/ (written for aapt2) into what aapt v1 accepts.
fix_res_for_aapt1() {  # $1 = res dir
  local res=$1 vals
  # aapt v1 allows no forward reference "@id/x": write "@+id/x" in layouts, menus, xml, ...
  find "$res" -type f -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r grep -lZ '"@id/' | xargs -0 -r sed -i 's#"@id/#"@+id/#g' || true
  vals=$(find "$res" -path '*/values*/*.xml' -type f)
  if [ -z "$vals" ]; then return 0; fi
  # <id name="x"/>  ->  <item type="id" name="x"/>
  # <attr format="..." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
  # <dimen name="x">30%</dimen>  ->  <item name="x" type="dimen" format="fraction">30%</item>
  echo "$vals" | xargs sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # <macro name="m">value</macro> (aapt2 only): inline every @macro/m, drop the definitions
  local macros
  macros=$(echo "$vals" | xargs grep -ho '<macro name="[^"]*">[^<]*</macro>' || true)
  if [ -n "$macros" ]; then
    echo "$macros" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#' > "$res/../macros.sed"
    grep -rlZ '@macro/' "$res" | xargs -0 -r sed -i -f "$res/../macros.sed" || true
    echo "$vals" | xargs sed -i '/<macro name=/d'
  fi
}
unpack() {  # $1 = dir of .aar files, $2 = class output dir
  if [ ! -d "$1" ]; then return 0; fi
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=$TARGET/aars/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      if [ -d "$d/res" ]; then fix_res_for_aapt1 "$d/res"; fi
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
unpack "$TARGET/aar-files" "$TARGET/classes"
unpack "$TARGET/test-aar-files" "$TARGET/test-classes"

# aapt -I: an .apk as is, or a directory holding AndroidManifest.xml + resources.arsc
# (unpacked from an android-all jar), which is zipped into an apk here.
if [ -d "$FRAMEWORK" ]; then
  if [ ! -f "$TARGET/android-framework.apk" ]; then
    (cd "$FRAMEWORK" && jar cfM0 "$TARGET/android-framework.apk" AndroidManifest.xml resources.arsc)
  fi
  FRAMEWORK=$TARGET/android-framework.apk
fi

OUT=$TARGET/aapt; GEN=$TARGET/generated-sources/r
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$GEN"
# aapt v1 has no "navigation" resource type: stage the app's res/, move navigation*/ into xml*/,
# rewrite @navigation/ references to @xml/, and add an R.navigation alias class afterwards.
APPRES=$OUT/res-app
cp -r "$BASE/src/main/res" "$APPRES"
navnames=()
for n in "$APPRES"/navigation*; do
  if [ ! -d "$n" ]; then continue; fi
  x=$APPRES/xml${n#"$APPRES"/navigation}
  mkdir -p "$x"
  for f in "$n"/*.xml; do navnames+=("$(basename "$f" .xml)"); mv "$f" "$x/"; done
  rmdir "$n"
done
grep -rlZ '@navigation/' "$APPRES" | xargs -0 -r sed -i 's#@navigation/#@xml/#g' || true
fix_res_for_aapt1 "$APPRES"
resargs=(-S "$APPRES")
for aar in "$TARGET"/aar-files/*.aar; do
  d=$TARGET/aars/$(basename "$aar" .aar)
  if [ -d "$d/res" ]; then resargs+=(-S "$d/res"); fi
done
cp "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
assetargs=()
if [ -d "$BASE/src/main/assets" ]; then assetargs=(-A "$BASE/src/main/assets"); fi
/usr/bin/aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${resargs[@]}" "${assetargs[@]}" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# One R class per library package holding only that library's symbols (its R.txt),
# with the values aapt gave them in the app (target/aapt/R.txt): as AGP does.
# (aapt's --extra-packages would instead copy the whole app R into every package: 150 MB of Java.)
: > "$OUT/libraries.txt"           # lines: <package> <R.txt of one AAR of that package>
for aar in "$TARGET"/aar-files/*.aar; do
  d=$TARGET/aars/$(basename "$aar" .aar)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ]; then echo "$p $d/R.txt" >> "$OUT/libraries.txt"; mkdir -p "$GEN/${p//.//}"; fi
  fi
done
awk -v gen="$GEN" '
  NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
  {
    pkg = $1; txt = $2
    while ((getline line < txt) > 0) {
      split(line, f, " "); k = f[2] " " f[3]
      if (!(k in val) || ((pkg SUBSEP k) in seen)) continue
      seen[pkg, k] = 1
      if (!((pkg SUBSEP f[2]) in body)) classes[pkg] = classes[pkg] " " f[2]
      body[pkg, f[2]] = body[pkg, f[2]] sprintf("        public static final %s %s = %s;\n", f[1], f[3], val[k])
    }
    close(txt)
  }
  END {
    for (pkg in classes) {
      out = gen "/" pkg; gsub(/\./, "/", out); out = out "/R.java"
      printf "/* generated from the library R.txt */\npackage %s;\n\npublic final class R {\n", pkg > out
      n = split(classes[pkg], cs, " ")
      for (i = 1; i <= n; i++) printf "    public static final class %s {\n%s    }\n", cs[i], body[pkg, cs[i]] > out
      print "}" > out
      close(out)
    }
  }' "$OUT/R.txt" "$OUT/libraries.txt"

if [ ${#navnames[@]} -gt 0 ]; then
  APPPKG=$(tr '\n' ' ' < "$BASE/src/main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  RJAVA=$GEN/${APPPKG//.//}/R.java
  {
    echo "    public static final class navigation {"
    printf '%s\n' "${navnames[@]}" | sort -u | while read -r n; do echo "        public static final int $n = xml.$n;"; done
    echo "    }"
    echo "}"
  } > "$OUT/navigation.java.part"
  sed -i '$ d' "$RJAVA"            # drop the closing brace of class R
  cat "$OUT/navigation.java.part" >> "$RJAVA"
fi
echo "aapt: $(( ${#resargs[@]} / 2 )) res dirs, $(find "$GEN" -name R.java | wc -l) R classes"
