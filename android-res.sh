#!/bin/bash
# Unpacks the AARs Maven copied, puts their classes on the class path and makes R for the app,
# for each package whose code uses R, and for each AAR.
set -euo pipefail
t=$1
res=(-S src/main/res)
pkgs=(com.mob.newssdk com.mob.gamesdk com.dormelor.sdk com.lt.plugin.amap_loc com.lt.plugin.scan com.lt.plugin.wx)
for a in "$t"/aar-main/*.aar; do
  d="$t/aar-x/$(basename "$a" .aar)"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  mkdir -p "$t/classes"; unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  if [ -d "$d/res" ]; then sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' "$d"/res/values/*.xml; res+=(-S "$d/res"); fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.mob.adsdk\n' \
  "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
