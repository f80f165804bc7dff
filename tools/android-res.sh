#!/usr/bin/env bash
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources):
#  - unpacks every AAR listed in target/aars.txt (written by dependency:build-classpath),
#  - copies each AAR's classes.jar (+ libs/*.jar) into target/classes, so javac, kotlinc and
#    surefire see them (Maven itself never puts .aar files on a class path),
#  - merges app + AAR res/ with aapt1 into target/resources.ap_ (assets are added with jar) and writes
#    R.java (final int ids) for the app and for every library package that has resources,
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Usage: android-res.sh <basedir> <builddir> <app-package>
set -euo pipefail
BASE=$1; T=$2; PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# unzip if present (fast), else the JDK's jar tool
unz() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

X=$T/aar-x; GEN=$T/generated-sources/aapt; ASSETS=$T/merged-assets
rm -rf "$X" "$GEN" "$ASSETS" "$T/resources.ap_"
mkdir -p "$X" "$GEN" "$ASSETS" "$T/classes"
if [ -d "$BASE/src/main/assets" ]; then cp -R "$BASE/src/main/assets/." "$ASSETS/"; fi

res_args=(-S "$BASE/src/main/res")   # first -S wins: app, then AARs in Maven's order
pkgs=()
mapfile -t aars < <(tr ':' '\n' < "$T/aars.txt" | grep '\.aar$' || true)
for aar in "${aars[@]}"; do
  d=$X/$(basename "$aar" .aar)
  mkdir -p "$d/classes"
  unz "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$d/classes"; fi
  done
  rm -rf "$d/classes/META-INF/MANIFEST.MF"
  # R classes must come from aapt only
  find "$d/classes" \( -name R.class -o -name 'R$*.class' \) -delete
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  has_res=false
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    has_res=true
    # aapt2-isms aapt1 rejects: <id name=".."/>, android: attrs re-declared with a format,
    # and forward references to ids declared further down a layout (@id/x -> @+id/x)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$ASSETS/"; fi
  # an R class for the library's package if it has resources or its code uses <pkg>.R
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && { $has_res || grep -rqa "${p//.//}/R\\$" "$d/classes"; }; then
    pkgs+=("$p")
  fi
  cp -R "$d/classes/." "$T/classes/"
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" \
  --custom-package "$PKG" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null
# aapt1 refuses asset names outside ASCII (the album stills are named in Chinese): the JDK's jar
# tool adds the merged assets to the package instead.
rm -rf "$T/asset-pack"; mkdir -p "$T/asset-pack/assets"
cp -R "$ASSETS/." "$T/asset-pack/assets/"
(cd "$T/asset-pack" && jar -u -M -f "$T/resources.ap_" assets)

mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
