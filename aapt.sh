#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aars that Maven copied, puts their classes on the
# classpath (target/classes), then makes R for the app, for every library package and for
# com.utility, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
aars=target/aars
out=target/generated-sources/r
mkdir -p "$out" target/classes
res=()
pkgs=com.utility
for aar in "$aars"/*.aar; do
  d=${aar%.aar}/
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -d "$d"res ] && res+=(-S "$d"res)
  pkg=$(grep -o 'package="[^"]*"' "$d"AndroidManifest.xml | head -1 | cut -d'"' -f2)
  pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -J "$out" -F target/app.ap_
