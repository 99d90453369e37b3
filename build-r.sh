#!/bin/bash
# Build step called by the pom: unpacks every AAR (its classes onto the class path), then lets
# Debian's aapt make R for the app and for each AAR's package from src/main/res and their res.
set -e
out="$1"
res=()
pkgs=()
jars() { # unzip exit 11: nothing left after the META-INF exclusion
    for j in "$@"; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$out/classes" -x 'META-INF/*' > /dev/null || [ $? = 11 ]; fi
    done
}
for f in "$out"/aar-files/*.aar; do
    d="$out/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then mkdir -p "$d" && unzip -qo "$f" -d "$d"; fi
    jars "$d/classes.jar" "$d"/libs/*.jar
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -F "$out/app.ap_" -J "$out/generated-sources/r"
