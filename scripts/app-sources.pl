#!/usr/bin/perl
# Copies the app's sources (src/main/java) and the library stand-ins (stubs/libs) into
# target/app-src, less the files that scripts/left-out.txt names (shell globs relative to
# src/main/java, one a line, '#' starts a comment; a line "!glob" keeps what it matches). kotlinc and javac compile target/app-src,
# so a file left out is neither compiled nor seen. Run by exec-maven-plugin in generate-sources.
# usage: app-sources.pl <basedir> <build dir>
use strict;
use warnings;
use File::Find;
use File::Path qw(make_path remove_tree);
use File::Copy qw(copy);
use File::Basename qw(dirname);

my ($base, $build) = @ARGV;
my $out = "$build/app-src";
my (@globs, @keep);
open my $fh, '<', "$base/scripts/left-out.txt" or die "left-out.txt: $!";
while (<$fh>) {
    s/#.*//; s/^\s+|\s+$//g;
    next unless length;
    my $re = quotemeta $_;
    $re =~ s/\\\*\\\*/.*/g; $re =~ s/\\\*/[^\/]*/g; $re =~ s/\\\?/[^\/]/g;
    if ($re =~ s/^\\!//) { push @keep, qr/^$re$/; } else { push @globs, qr/^$re$/; }
}
close $fh;
remove_tree($out);
my @roots = ("$base/src/main/java", grep { -d } "$base/stubs/libs");
my ($kept, $left) = (0, 0);
for my $root (@roots) {
    my $is_app = $root eq "$base/src/main/java";
    find({ no_chdir => 1, wanted => sub {
        return unless -f && /\.(java|kt)\z/;
        (my $rel = $File::Find::name) =~ s{^\Q$root\E/}{};
        if ($is_app && (grep { $rel =~ $_ } @globs) && !(grep { $rel =~ $_ } @keep)) { $left++; return; }
        make_path(dirname("$out/$rel"));
        copy($File::Find::name, "$out/$rel") or die "$rel: $!";
        $kept++;
    } }, $root);
}
print STDERR "app-sources: $kept files in target/app-src, $left left out by scripts/left-out.txt\n"
    if ($ENV{ANDROID_RES_VERBOSE} // "") eq "1";
