#!/bin/bash
# Unzips the AARs' classes into target/classes (test-scope ones into target/test-classes), then runs
# aapt: R.java with final ids for the app, each AAR package and com.cydelix.lib.dmpush, and
# target/resources.ap_ (with the AARs' assets, e.g. the date picker's font) and the test config
# Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target; mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S=""; P=""; A=""
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename $f .aar)
  [ -d $d ] || { mkdir -p $d; unzip -q -o $f -d $d; }
  case $(basename $f) in androidx.*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $out -x 'META-INF/*' || true
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out -x 'META-INF/*' || true; done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
  [ -d $d/assets ] && A="$A -A $d/assets" || true
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "${P#:}:com.cydelix.lib.dmpush"
# the tree keeps its own generated Manifest.java
rm -f $T/generated-sources/r/com/cydelix/idelivery/store/Manifest.java
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cydelix.idelivery.store\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
