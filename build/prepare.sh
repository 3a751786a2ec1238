#!/usr/bin/env bash
# Build step run by mvn (generate-sources): unpacks the AAR dependencies, copies the app's sources that are in the
# build (all of src/main/java but those listed in build/exclude.txt), and makes R with Debian's aapt.
set -euo pipefail
target="$1"; pkg="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  name="$(basename "$f" .aar)"; dir="$target/aar/$name"
  [ -e "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$f")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -e "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
  rm -rf "$target/classes/META-INF/"*.kotlin_module.tmp 2>/dev/null || true
  touch "$dir/.done"
done
# the app's sources in the build
app="$target/generated-sources/app"; rm -rf "$app"; mkdir -p "$app"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
grep -v -x -F -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/build/exclude.txt" | grep -v '^$') "$target/all-sources.txt" > "$target/included-sources.txt" || true
(cd "$base/src/main/java" && while IFS= read -r f; do mkdir -p "$app/$(dirname "$f")"; cp "$f" "$app/$f"; done) < "$target/included-sources.txt"
python3 "$base/build/resources.py" "$base" "$target" "$pkg"
