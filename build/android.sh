#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar-files
# (classes into target/classes, res/ to aapt), copies the sources that build (src/main/java less
# the README's list of files left out), makes R and the resource package with aapt, and tells Robolectric where
# they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
rm -rf $T/aar $T/build-src $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

res=(-S src/main/res) pkgs=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qq -o "$f" -d "$d"
  unzip -qq -o "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

for f in $T/aar-test-files/*.aar; do unzip -qq -o -p "$f" classes.jar > $T/aar/test.jar; unzip -qq -o $T/aar/test.jar -d $T/test-classes; done

cp -r src/main/java $T/build-src
[ -n "${ALL_SOURCES:-}" ] || sed -n '/^## Files left out of the build/,$s/^- `\([^`]*\)`.*/\1/p' README.md | while read -r p; do rm -rf "$T/build-src/$p"; done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd $T && pwd)/app.ap_
android_custom_package=vn.com.cyretro.qlnh.obnodex
P
