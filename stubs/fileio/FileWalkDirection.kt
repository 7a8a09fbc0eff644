// Stands for kotlin.io.FileWalkDirection (kotlin-stdlib), named in the FileTreeWalk copy.
package fileio

typealias FileWalkDirection = kotlin.io.FileWalkDirection
