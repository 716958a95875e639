#!/bin/bash
# Build step, run by Maven (exec-maven-plugin) at generate-sources: unpacks the AAR dependencies, links the app's
# res/ with theirs through Debian's aapt into the resource apk that Robolectric reads, and writes the libraries'
# R classes and Robolectric's test_config.properties. The app's own R is the committed R.java: its ids are kept
# through a public.xml written from it.
# Usage: build-res.sh <project dir> <app package> <java home>
set -euo pipefail
BASE=$1 PKG=$2 JAVA="$3/bin/java"
T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
RJAVA="$BASE/src/main/java/${PKG//.//}/R.java"

# aapt 1 rejects three aapt2 constructs: <id name=""/> in values, a format on android: attrs, and @id/x before @+id/x.
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
    s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"#<attr name="$1"#g;
    s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"#<attr name="$1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
}

# Unpack each AAR once; its classes go to target/classes (main) or target/test-classes (test-only AARs).
unpack() {  # <aar> <classes dir>
  local dir="$T/aars/$(basename "$1" .aar)"
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    [ -d "$dir/res" ] && fix_res "$dir/res"
    touch "$dir/.done"
  fi
  mkdir -p "$2"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -Z1 "$jar" >/dev/null 2>&1 && unzip -q -o "$jar" -d "$2"
  done
  echo "$dir"
}

IFS=: read -r -a MAIN <<< "$(cat "$T/aar-main.txt")"
IFS=: read -r -a ALL <<< "$(cat "$T/aar-all.txt")"
LIBS=()
for aar in "${MAIN[@]}"; do LIBS+=("$(unpack "$aar" "$T/classes")"); done
for aar in "${ALL[@]}"; do
  [[ " ${MAIN[*]} " == *" $aar "* ]] || unpack "$aar" "$T/test-classes" >/dev/null
done

# The app's res/, rewritten for aapt 1, with the ids of the committed R.java.
rm -rf "$T/aapt" && mkdir -p "$T/aapt" "$T/generated-sources/r"
cp -r "$BASE/src/main/res" "$T/aapt/app-res"
fix_res "$T/aapt/app-res"
mkdir -p "$T/aapt/app-res/values"
"$JAVA" "$BASE/tools/ResTool.java" public "$RJAVA" "$T/aapt/app-res"

RES=(-S "$T/aapt/app-res") MANIFESTS=()
for dir in "${LIBS[@]}"; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
  [ -f "$dir/AndroidManifest.xml" ] && MANIFESTS+=("$dir/AndroidManifest.xml")
done
"$JAVA" "$BASE/tools/ResTool.java" manifest "$BASE/src/main/AndroidManifest.xml" "$PKG" "$T/aapt/AndroidManifest.xml" "${MANIFESTS[@]}"

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
mkdir -p "$T/aapt/r"
aapt package -f -m --auto-add-overlay -M "$T/aapt/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  --output-text-symbols "$T/aapt" -J "$T/aapt/r" -F "$T/aapt/resources.ap_"
# The app's R is the committed one; each library gets an R with just its own symbols.
"$JAVA" "$BASE/tools/ResTool.java" rclasses "$T/aapt/R.txt" "$T/generated-sources/r" "${LIBS[@]}"

CONF="$T/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$CONF"
cat > "$CONF/test_config.properties" <<EOF
android_merged_manifest=$T/aapt/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$PKG
EOF
