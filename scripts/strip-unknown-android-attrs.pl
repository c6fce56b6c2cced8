# perl -0pi strip-unknown-android-attrs.pl <framework-attrs.txt> file.xml...
# Removes references to android: attributes that the framework-res.apk given to aapt (v1) does not
# define (e.g. android:lStar, API 31), which aapt would reject:
#   <attr name="android:x"/> in a declare-styleable, <item name="android:x">..</item> in a style,
#   android:x="..." on an element of a layout/color/drawable XML.
BEGIN {
    my $list = shift @ARGV;
    open my $fh, '<', $list or die "$list: $!";
    local $/ = "\n";
    our %known = map { s/\s+\z//r => 1 } <$fh>;
    close $fh;
}
our %known;
s{\s*<attr\s+name="android:([\w.]+)"\s*/>}{ $known{$1} ? $& : "" }ge;
s{\s*<attr\s+name="android:([\w.]+)"\s*>\s*</attr>}{ $known{$1} ? $& : "" }ge;
s{\s*<item\s+name="android:([\w.]+)"[^>]*?(?:/>|>.*?</item>)}{ $known{$1} ? $& : "" }gse;
s{\s+android:([\w.]+)\s*=\s*"[^"]*"}{ $known{$1} ? $& : "" }ge;
