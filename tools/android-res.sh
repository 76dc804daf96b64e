#!/usr/bin/env bash
# Turns the AAR dependencies copied by maven-dependency-plugin into something a plain
# Maven + Robolectric build can use:
#  - classes.jar (+ libs/*.jar) of every main AAR  -> target/classes      (compile + test class path)
#  - classes.jar of every test-only AAR            -> target/test-classes (test class path)
#  - res/ of every AAR + src/main/res, compiled and linked with aapt2 against
#    framework-res.apk -> target/android/resources.ap_ and R.java for the app and for every
#    library package (target/generated-sources/r)
#  - merged assets and com/android/tools/test_config.properties for Robolectric (the app's manifest
#    lists the library components it needs, so no manifest merge is done)
# Usage: android-res.sh BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
BASEDIR=$1; BUILD=$2; PKG=$3; FRAMEWORK=$4
AAPT2=${AAPT2:-aapt2}
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

ALL=$BUILD/aar/all; MAIN=$BUILD/aar/main
X=$BUILD/aar/exploded; FLAT=$BUILD/aar/flat; OUT=$BUILD/android; GEN=$BUILD/generated-sources/r
rm -rf "$X" "$FLAT" "$OUT" "$GEN"
mkdir -p "$X" "$FLAT" "$OUT/assets" "$GEN" "$BUILD/classes" "$BUILD/test-classes/com/android/tools"

# unjar ARCHIVE DESTDIR (unzip is much faster than one JVM per archive; jar is the fallback)
if command -v unzip >/dev/null; then unjar() { unzip -q -o "$1" -d "$2"; }; else unjar() { (cd "$2" && "$JAR" xf "$1"); }; fi

LINK_ARGS=(); PACKAGES=()
shopt -s nullglob
for aar in "$ALL"/*.aar; do
  name=$(basename "$aar" .aar); d=$X/$name; mkdir -p "$d"; unjar "$aar" "$d"
  if [ -f "$MAIN/$name.aar" ]; then dest=$BUILD/classes; else dest=$BUILD/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unjar "$j" "$dest"; fi; done   # KMP umbrella AARs have no classes.jar
  rm -f "$dest/META-INF/MANIFEST.MF"
  [ -f "$MAIN/$name.aar" ] || continue            # test-only AARs: classes only
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -n1)
  [ -n "$p" ] && PACKAGES+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$FLAT/$name.zip"
    LINK_ARGS+=(-R "$FLAT/$name.zip")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
done

"$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$FLAT/app.zip"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)


"$AAPT2" link -I "$FRAMEWORK" --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${LINK_ARGS[@]}" -R "$FLAT/app.zip" \
  --custom-package "$PKG" --extra-packages "$EXTRA" --java "$GEN" \
  -A "$OUT/assets" -o "$OUT/resources.ap_"

cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_custom_package=$PKG
PROPS
echo "android-res: $(ls "$ALL" | wc -l) AARs, R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages"
