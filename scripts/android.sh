#!/usr/bin/env bash
# Called by pom.xml (generate-sources) with the paths of every AAR that Maven resolved.
# Unpacks their classes into target/classes, then makes com.norvovia.R, each library's R and
# target/resources.ap_ (read by Robolectric) with Debian's aapt in one call.
set -euo pipefail
classes=target/classes aars=target/aar gen=target/generated-r
rm -rf "$aars" "$gen"
mkdir -p "$classes" "$aars" "$gen"
res=() packages=()
for aar in "$@"; do
    dir=$aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # What this aapt rejects: <id> tags in values, format= on android: attrs, @id/ before its @+id/
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$gen" -F target/resources.ap_
javac -nowarn -encoding UTF-8 -d "$classes" $(find "$gen" -name R.java)
