#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes onto the class path, their res/ for aapt)
# and runs Debian's aapt: R.java for com.midelio and each AAR's package, and the packaged
# resources and manifest that Robolectric loads. Run by the pom in generate-sources.
set -euo pipefail
out=target/android
mkdir -p "$out" target/classes target/test-classes target/generated-sources/r
rm -rf "$out/aar"

unpack() { # list file, classes dir, index prefix
    local n=0
    { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
        [ -n "$aar" ] || continue
        n=$((n + 1))
        local dir="$out/aar/$3$n"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
        done
        echo "$dir"
    done
}

unpack "$out/aars.txt" target/classes m > "$out/main-dirs.txt"
# Test-only AARs (androidx.test:monitor and the like that Robolectric brings).
grep -vxFf <({ tr ":" "\n" < "$out/aars.txt"; echo; } | grep .) <({ tr ":" "\n" < "$out/test-aars.txt"; echo; }) | tr '\n' ':' > "$out/test-only.txt" || true
unpack "$out/test-only.txt" target/test-classes t > /dev/null

res=() packages=()
while read -r dir; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done < "$out/main-dirs.txt"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

cp src/main/AndroidManifest.xml "$out/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" \
    --extra-packages "$extra" \
    -J target/generated-sources/r \
    -F "$out/resources.ap_"
