#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that copy-dependencies put in target/aar
# (their classes into target/classes, the test ones' into target/test-aar, which surefire adds), then has aapt
# link the app's resources with theirs into R (target/generated-sources/r) and target/app.apk.
set -e
cd target
rm -rf aarx && mkdir -p aarx classes test-aar generated-sources/r
res=() pkgs=()
for aar in aar/*/*.aar; do
  d=aarx/$(basename "$aar" .aar) out=classes
  mkdir $d && (cd $d && jar xf ../../$aar)
  [[ $aar == aar/test/* ]] && out=test-aar
  [ -f $d/classes.jar ] && (cd $out && jar xf ../$d/classes.jar)
  if [ $out = classes ] && [ -d $d/res ]; then
    # aapt v1 takes ids only as <item type="id" .../>
    find $d/res -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
    res+=(-S $d/res) pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J generated-sources/r -F app.apk
