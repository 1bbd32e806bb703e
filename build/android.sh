#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AARs that maven-dependency-plugin
# copied (classes onto the class paths, resources for aapt), then compiles src/main/res with
# Debian's aapt into R classes and the resources apk that Robolectric reads.
# Usage: build/android.sh AAPT FRAMEWORK_RES_APK BACKEND_PORT   (run by Maven from the project root)
set -euo pipefail
aapt=$1 framework=$2 port=$3
target=target
command -v "$aapt" >/dev/null || { echo "aapt not found: install Debian's aapt (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: install Debian's android-framework-res" >&2; exit 1; }

# unpack AARS_DIR CLASSES_DIR: each AAR into target/aar/<name>, its jars into CLASSES_DIR
unpack() {
  local aar name dir jar
  for aar in $(find "$1" -name '*.aar' | sort); do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
      done
      # aapt1 reads neither <id name=.../> nor format= on android: attributes in declare-styleable
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
          -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g'
      fi
      touch "$dir/.done"
    fi
    echo "$dir"
  done
}
mkdir -p $target/classes $target/test-classes
main_aars=$(unpack $target/aars/main $target/classes)
unpack $target/aars/test $target/test-classes >/dev/null

# The backend setting: every service of the app lives under this URL (the server in stubs/server)
mkdir -p $target/generated-res/values
cat > $target/generated-res/values/settings.xml <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="backend_url" translatable="false">http://127.0.0.1:$port/</string>
</resources>
XML

# Resources: the app's first (highest priority), then each AAR's, with an R class per package
res_args=(-S src/main/res -S $target/generated-res)
packages=com.teldetro.ares.landing
for dir in $main_aars; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
rm -rf $target/generated-sources/r; mkdir -p $target/generated-sources/r
"$aapt" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" -A src/main/assets --extra-packages "$packages" \
  -J $target/generated-sources/r -F $target/resources.ap_

# Robolectric finds the manifest and the resources apk through this file on the test class path
mkdir -p $target/generated-test-resources/com/android/tools
cat > $target/generated-test-resources/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.teldetro.relaxingsounds
PROPS
