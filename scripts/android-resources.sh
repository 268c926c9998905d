#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks every AAR that Maven collected into
# target/aars, puts their classes into target/classes, makes R for the app and for each library
# package with Debian's aapt, writes BuildConfig and packs the resources apk Robolectric loads.
# Arguments: target directory, framework-res.apk, version name.
set -euo pipefail
T=$1; FRAMEWORK=$2; VERSION=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
GEN=$T/generated-sources/aapt
mkdir -p "$T/tmp" "$T/classes" "$T/aar" "$GEN"

res_dirs=(); packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar); dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        # Harmless rewrites that Debian's aapt v1 needs to read newer library resources.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
                's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"#$1#g; s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")#$1$2#g' {} +
        fi
    fi
    # dagger-android's classes are rewritten from android.support to androidx by the pom (jarjar).
    case "$name" in
        dagger-android*) ;;
        *)  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
            for jar in "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
            done ;;
    esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done

# Every @+id used in any layout, declared once so that aapt v1 knows them all.
IDS=$T/aapt-ids/values; mkdir -p "$IDS"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$ROOT/src/main/res" "$T"/aar/*/res 2>/dev/null | sort -u \
        | sed -E 's#@\+id/(.*)#    <item type="id" name="\1"/>#'
    echo '</resources>'
} > "$IDS/ids.xml"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    -S "$ROOT/src/main/res" "${res_dirs[@]}" -S "$T/aapt-ids" "${assets[@]}" \
    --extra-packages "$extra" -J "$GEN" -F "$T/resources.ap_"

mkdir -p "$GEN/com/qt300061/village"
cat > "$GEN/com/qt300061/village/BuildConfig.java" <<JAVA
package com.qt300061.village;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.qt300061.village";
    public static final String VERSION_NAME = "$VERSION";
}
JAVA
