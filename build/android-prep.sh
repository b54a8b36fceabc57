#!/bin/bash
# Prepares the Android parts that Maven can't: unpacks the AARs (classes onto the class path, resources to aapt),
# copies the sources that are in the build, runs one aapt call for R and the resource APK, and writes each AAR's R.
# Usage: android-prep.sh <basedir> <build dir> <extra R packages, colon-separated> <excluded source folders>
set -euo pipefail
base=$1; out=$2; extra=${3:-}; excluded=${4:-}
fix_res() {  # aapt v1 syntax, same meaning
  find "$1" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g; s#(<attr [^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}
rm -rf "$out/aar" "$out/generated-sources/r" "$out/main-src" "$out/test-src"
mkdir -p "$out/aar" "$out/generated-sources/r" "$out/classes" "$out/test-classes"
resdirs=()
for kind in main test; do
  dest=$out/classes; [ $kind = test ] && dest=$out/test-classes
  for f in "$out/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d=$out/aar/$kind/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$dest"; done
    if [ $kind = main ] && [ -d "$d/res" ]; then fix_res "$d/res"; resdirs+=(-S "$d/res"); fi
  done
done
# sources in the build: all of src/main/java and src/test/java but the excluded folders
cp -r "$base/src/main/java" "$out/main-src"
mkdir -p "$base/src/test/java"; cp -r "$base/src/test/java" "$out/test-src"
# the tests of a folder left out are left out with it
for x in $excluded; do rm -rf "$out/main-src/$x" "$out/test-src/$x"; done
pk=(); [ -n "$extra" ] && pk=(--extra-packages "$extra")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$base/src/main/assets" -J "$out/generated-sources/r" "${pk[@]}" --output-text-symbols "$out" -F "$out/resources.ap_"
python3 "$base/build/lib-r.py" "$out/R.txt" "$out/generated-sources/r" "$out"/aar/main/*
