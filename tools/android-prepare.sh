#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every
# AAR dependency to target/aar/<scope>/<groupId>.<artifactId>-<version>.aar. It
#  1. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes
#     for test-scope AARs, which javac and surefire already have on their class paths;
#  2. runs aapt on src/main/res (+ assets) and every AAR's res/: target/resources.ap_, and R.java
#     in target/generated-sources/r for the app and each AAR package whose classes use their own R;
#  3. points Robolectric at the manifest and the compiled resources (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] ||
  { echo "needs: apt-get install aapt android-framework-res unzip" >&2; exit 1; }

args=() pkgs=()
if [ -d src/main/res ]; then args+=(-S src/main/res); fi     # first -S wins: the app's own res
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
for aar in $T/aar/*/*.aar; do
  scope=$(basename $(dirname $aar)) dir=${aar%.aar}
  rm -rf $dir && unzip -qo $aar -d $dir
  out=$T/classes; if [ $scope = test ]; then out=$T/test-classes; fi
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    if [ -f $jar ]; then unzip -qo $jar -d $out; fi
  done
  if [ $scope = test ]; then continue; fi
  if [ -n "$(ls -A $dir/res 2>/dev/null)" ]; then args+=(-S $dir/res); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
  if grep -qaF "${pkg//.//}/R\$" <(unzip -p $dir/classes.jar); then pkgs+=($pkg); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -I $FW \
  -J $T/generated-sources/r ${extra:+--extra-packages $extra} -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
