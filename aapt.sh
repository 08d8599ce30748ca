#!/bin/sh
# Called by Maven before compiling: unpacks the AARs' classes onto the class paths and makes R with
# Debian's aapt for the app and every library, and the resource APK that Robolectric reads.
set -e
cd target
res= pkgs=
for aar in aar/*/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  out=classes; case $aar in aar/test/*) out=test-classes;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ ! -f "$jar" ] || unzip -qo "$jar" -d $out
  done
  [ -d "$dir/res" ] || continue
  # aapt 10 wants ids in values files written as items.
  sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values*/*.xml 2>/dev/null || true
  res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p r classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
echo "android_resource_apk=$PWD/app.apk" > classes/com/android/tools/test_config.properties
