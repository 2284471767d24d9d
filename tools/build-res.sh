#!/usr/bin/env bash
# Links src/main/res and src/main/assets with every AAR's res/ through Debian's aapt: writes R.java
# for the app and each library package, the resource APK, and the config that Robolectric reads.
# Also unpacks each AAR's classes.jar into target/classes. Run by the Maven build (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
MANIFEST=${2:-src/main/AndroidManifest.xml}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d $T/classes
    fi
    if [ -d "$dir/res" ]; then
      # aapt 29 reads older resource syntax only
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
done
# AARs that only the tests use (Robolectric's): classes into target/test-classes
for aar in $T/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  dir=$T/test-aar/$(basename "$aar" .aar)
  if [ ! -f "$dir/.done" ]; then
    mkdir -p "$dir" $T/test-classes
    unzip -q -o "$aar" classes.jar -d "$dir" && unzip -q -o "$dir/classes.jar" -d $T/test-classes
    touch "$dir/.done"
  fi
done
packages+=(com.hyphenate.easeui com.baidu.ocr.ui)  # stand-in libraries whose R the code names
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"
top=$(pwd)
case $T in /*) apk=$T/resources.ap_ ;; *) apk=$top/$T/resources.ap_ ;; esac
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$apk
android_merged_manifest=$(readlink -f "$MANIFEST")
android_custom_package=com.brametec.planner
PROPS
