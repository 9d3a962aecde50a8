#!/usr/bin/env bash
# Unpacks each AAR in $1/aar into $1/unpacked/<name>/ (classes.jar, res/, AndroidManifest.xml).
# aapt 1 refuses the aapt 2 tag <id name="x"/>, so it is rewritten as <item type="id" name="x"/>.
set -euo pipefail
out="$1/unpacked"
rm -rf "$out"
for aar in "$1"/aar/*.aar; do
  dir="$out/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] || { echo "no classes.jar in $aar" >&2; exit 1; }
  find "$dir" -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
done
