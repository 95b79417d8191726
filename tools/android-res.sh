#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (their classes into target/classes) and
# runs aapt once over the app's, the stand-ins' and the AARs' resources: it writes the R classes
# and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
res=(-S src/main/res -S stubs/res)
packages=com.tapjoy.android
for aar in "$out"/aar-deps/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    -F "$out/app.ap_" --extra-packages "$packages"
