#!/usr/bin/env bash
# Unpacks the AARs that dependency:list found, puts their classes on the class path and makes R.
set -e
T=target
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] && command -v unzip >/dev/null \
    || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null; }
mkdir -p $T/classes $T/generated-sources/r
args=() pkgs=()
for aar in $(grep -o '/[^ ]*\.aar' $T/aars.txt | sort -u); do
    dir=$T/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    [ -d "$dir/res" ] || continue
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    args+=(-S "$dir/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk ${extra:+--extra-packages $extra} \
    -J $T/generated-sources/r -F $T/resources.ap_
