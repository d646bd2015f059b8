#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes into target/classes, and has
# Debian's aapt compile the manifest and resources into target/resources.ap_ and R.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar-x/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    # aapt rejects <id name="x"/> in values; rewrite it to the <item type="id"> form.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.dalmevex.jaybhimringtones)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
