#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml). Makes, under target/:
#   src/          src/main/java less the files and folders that README.md lists as kept out
#   aar/          each AAR library that Maven copied into aar-files/, unpacked
#   classes/      the classes of those AARs
#   generated-sources/r/   R for the app, its own libraries' packages and each AAR library (Debian's aapt),
#                          and the protocol messages of src/main/proto (Debian's protoc)
#   resources.ap_ the compiled resources and manifest, which Robolectric reads through
#   test-classes/com/android/tools/test_config.properties
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

rm -rf "$T/src" && mkdir -p "$T/src"
cp -r src/main/java/. "$T/src/"
# The list of files kept out is README.md's, between its excluded:start and excluded:end marks.
sed -n '/<!-- excluded:start -->/,/<!-- excluded:end -->/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' |
while read -r path; do
  rm -rf "${T:?}/src/$path"
done

# Classes of an earlier build go: kapt reads target/classes (for the AARs' classes) and would take
# the factories Dagger made last time as already there, while the compiler drops them before it recompiles.
rm -rf "$T/classes"
mkdir -p "$T/classes" "$T/aar"
for file in "$T"/aar-files/*.aar; do
  dir="$T/aar/$(basename "$file" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$file" -d "$dir"
    # Debian's aapt reads ids only as <item type="id">, not as the newer <id> tag.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
done
ressets=()
packages=(com.bokecc.livemodule com.necer com.tortavo.classboardsdk com.tortavo.classchatsdk
  com.tortavo.classcommonlib com.tortavo.classmedialib com.tortavo.classwhiteboardview
  com.tortavo.qxcclasslivepluginsdk com.tortavo.xyandroidplayskd)
for aar in "$T"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"; done
  if [ -d "$aar/res" ] && [ -f "$aar/AndroidManifest.xml" ]; then
    ressets+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
# The app's assets (chat faces, gif animations) go into the same resource package.
ASSETS=$([ -d src/main/assets ] && echo src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${ressets[@]}" ${ASSETS:+-A "$ASSETS"} \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

# The app's own protocol messages (src/main/proto) become Java beside R (Debian's protoc).
[ -d src/main/proto ] && protoc --java_out="$T/generated-sources/r" -I src/main/proto src/main/proto/*.proto

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenlazo.yixiaoerguo
PROPS
