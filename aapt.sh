#!/usr/bin/env bash
# Run by Maven (generate-sources): Debian's aapt builds R.java for the app and the aars it uses,
# and the resource apk with the assets that Robolectric reads (test_config.properties); the aars'
# classes are unpacked onto the class path.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=() pkgs=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  unzip -qqo "$d/classes.jar" -d $T/classes
  # The old support library gives Glide 3 its FragmentActivity class only.
  case "$d" in */support-*) continue;; esac
  [ -d "$d/res" ] || continue
  # aapt v1 rejects <id name="x"/>.
  find "$d/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for a in $T/test-aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" classes.jar -d "$d"
  unzip -qqo "$d/classes.jar" -d $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
EOF
