#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, their res for aapt),
# then makes R (final ids) and the resource apk that Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
res_args=()
pkgs=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        touch "$dir/.done"
    fi
    if [ -f "$dir/classes.jar" ] && [ ! -f "$T/classes/.aar-$name" ]; then
        unzip -q -o "$dir/classes.jar" -d $T/classes
        touch "$T/classes/.aar-$name"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" com.qiyukf.unicorn | sort -u | grep -v '^com\.sytevel\.up$' | paste -sd: -)
if [ -f $T/app-res.apk ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets -newer $T/app-res.apk 2>/dev/null | head -1)" ] \
   && [ -z "$(find $T/aar -newer $T/app-res.apk | head -1)" ]; then
    exit 0
fi
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
# the own library packages read their R from the same resources
extra="$extra:com.sytevel.lib_base:com.sytevel.lib_commom"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/app-res.apk
