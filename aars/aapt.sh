#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ and the unpacked AARs' res/: writes R.java for zalsano.com
# and every library package to $2/generated-sources/r, the resource apk to $2/resources.ap_, and
# the Robolectric test_config.properties that points at both.
# Usage: aapt.sh <app dir> <build dir>
set -euo pipefail
app="$1"; out="$2"
aars="$app/aars/target/unpacked"
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S "$app/src/main/res")
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=zalsano.com
PROPS
