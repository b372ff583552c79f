/*
 * Adds null-tolerant and bounds-checked helpers to lists: index, first and last access that
 * returns null or a fallback instead of throwing, paging, list-based set operations, number
 * aggregation, and in-place swap and move. Most functions either delegate to a standard library
 * call or compose a filter, map or sort from it. The functions hold no shared state, and several
 * build on each other: the join helpers reuse the filter helpers, and `average` reuses `sum`.
 */
package com.solsavel.unicorn.extensions

// Explicit imports take precedence over the same-named extensions declared in this package,
// so the delegating calls below reach the standard library instead of calling themselves.
import kotlin.collections.all
import kotlin.collections.any
import kotlin.collections.count
import kotlin.collections.distinctBy
import kotlin.collections.filterNotNull
import kotlin.collections.findLast
import kotlin.collections.groupBy
import kotlin.collections.indexOfFirst
import kotlin.collections.indexOfLast
import kotlin.collections.joinToString
import kotlin.collections.none
import kotlin.collections.shuffled
import kotlin.collections.toMutableList
import kotlin.collections.toMutableSet
import kotlin.collections.toSet

/**
 * Collection and List Extensions
 */

// Safe index access
fun <T> List<T>.getOrNull(index: Int): T? {
    // Both bounds are checked before indexing, so negative and past-the-end indexes return null
    // instead of throwing.
    return if (index >= 0 && index < size) this[index] else null
}

fun <T> List<T>.getOrDefault(index: Int, defaultValue: T): T {
    return if (index >= 0 && index < size) this[index] else defaultValue
}

// Safe first/last access
fun <T> List<T>.firstOrNull(): T? {
    return if (isNotEmpty()) first() else null
}

fun <T> List<T>.lastOrNull(): T? {
    return if (isNotEmpty()) last() else null
}

fun <T> List<T>.firstOrDefault(defaultValue: T): T {
    return if (isNotEmpty()) first() else defaultValue
}

fun <T> List<T>.lastOrDefault(defaultValue: T): T {
    return if (isNotEmpty()) last() else defaultValue
}

// Filter operations
fun <T : Any> List<T?>.filterNotNull(): List<T> {
    return this.filterNotNull()
}

fun List<String>.filterNotBlank(): List<String> {
    // Only entries with at least one non-whitespace character are kept, so "" and "  " are both
    // dropped.
    return this.filterNotNull().filter { it.isNotBlank() }
}

fun List<String>.filterNotEmpty(): List<String> {
    return this.filterNotNull().filter { it.isNotEmpty() }
}

fun <T, R> List<T>.filterMap(
    predicate: (T) -> Boolean,
    transform: (T) -> R
): List<R> {
    return this.filter(predicate).map(transform)
}

fun <T> List<T>.distinctBy(selector: (T) -> Any?): List<T> {
    return this.distinctBy(selector)
}

// Map operations
fun <T> List<T>.toMutableList(): MutableList<T> {
    return this.toMutableList()
}

fun <T> List<T>.toSet(): Set<T> {
    return this.toSet()
}

fun <T> List<T>.toMutableSet(): MutableSet<T> {
    return this.toMutableSet()
}

fun <T, K, V> List<T>.toMap(
    keySelector: (T) -> K,
    valueSelector: (T) -> V
): Map<K, V> {
    // When two elements produce the same key, the later element's value overwrites the earlier
    // one.
    return this.associate { keySelector(it) to valueSelector(it) }
}

fun <T, K, V> List<T>.toMutableMap(
    keySelector: (T) -> K,
    valueSelector: (T) -> V
): MutableMap<K, V> {
    return this.associate { keySelector(it) to valueSelector(it) }.toMutableMap()
}

// Grouping operations
fun <T, K> List<T>.groupBy(selector: (T) -> K): Map<K, List<T>> {
    return this.groupBy(selector)
}

fun <T, K, V> List<T>.groupByTransform(
    keySelector: (T) -> K,
    valueTransform: (T) -> V
): Map<K, List<V>> {
    // Elements are grouped by key first and each group's values are transformed afterwards, so
    // values stay in their original list order.
    return this.groupBy(keySelector).mapValues { it.value.map(valueTransform) }
}

// Shuffling and sorting
fun <T> List<T>.shuffled(): List<T> {
    return this.shuffled()
}

fun <T, R : Comparable<R>> List<T>.sortedByOrNull(selector: (T) -> R?): List<T> {
    // `compareBy` places null selector results before every non-null result, and the sort is
    // stable among equal keys.
    return this.sortedWith(compareBy { selector(it) })
}

fun <T, R : Comparable<R>> List<T>.sortedByDescendingOrNull(selector: (T) -> R?): List<T> {
    // In descending order, null selector results are placed after every non-null result.
    return this.sortedWith(compareByDescending { selector(it) })
}

// Finding operations
inline fun <T> List<T>.findFirst(predicate: (T) -> Boolean): T? {
    return this.firstOrNull { predicate(it) }
}

inline fun <T> List<T>.findLast(predicate: (T) -> Boolean): T? {
    return this.findLast(predicate)
}

fun <T> List<T>.indexOfFirst(predicate: (T) -> Boolean): Int {
    return this.indexOfFirst(predicate)
}

fun <T> List<T>.indexOfLast(predicate: (T) -> Boolean): Int {
    return this.indexOfLast(predicate)
}

// Counting operations
fun <T> List<T>.count(predicate: (T) -> Boolean): Int {
    return this.count(predicate)
}

fun <T> List<T>.all(predicate: (T) -> Boolean): Boolean {
    return this.all(predicate)
}

fun <T> List<T>.any(predicate: (T) -> Boolean): Boolean {
    return this.any(predicate)
}

fun <T> List<T>.none(predicate: (T) -> Boolean): Boolean {
    return this.none(predicate)
}

// Pagination helpers
fun <T> List<T>.getPage(page: Int, pageSize: Int): List<T> {
    // Pages are zero-based. With size 25 and pageSize 10, page 2 starts at 20 and ends at
    // `minOf(30, 25)`, which is 25, so it holds 5 items.
    val startIndex = page * pageSize
    val endIndex = minOf(startIndex + pageSize, size)
    
    return if (startIndex < size) {
        // The result is a `subList` view backed by this list, not a separate copy.
        subList(startIndex, endIndex)
    } else {
        emptyList()
    }
}

fun <T> List<T>.getTotalPages(pageSize: Int): Int {
    // This is ceiling division: 25 items with pageSize 10 gives 34 / 10, which is 3 pages. An
    // empty list gives 0.
    return (size + pageSize - 1) / pageSize
}

// Set operations for lists
fun <T> List<T>.intersection(other: List<T>): List<T> {
    // The result keeps this list's order and duplicates. Each element is checked against `other`
    // with a linear `in` search.
    return this.filter { it in other }
}

fun <T> List<T>.union(other: List<T>): List<T> {
    // Order comes from this list followed by the new items of `other`, with only the first
    // occurrence of each value kept.
    return (this + other).distinct()
}

fun <T> List<T>.difference(other: List<T>): List<T> {
    return this.filter { it !in other }
}

// Comparison helpers
fun <T> List<T>.hasSameElements(other: List<T>): Boolean {
    // Order is not compared. Equal size plus one-way membership decides the result.
    return this.size == other.size && this.all { it in other }
}

// String list operations
fun List<String>.joinToString(separator: String = ", "): String {
    return this.joinToString(separator)
}

fun List<String>.joinToStringNotNull(separator: String = ", "): String {
    return this.filterNotNull().joinToString(separator)
}

fun List<String>.joinToStringNotBlank(separator: String = ", "): String {
    return this.filterNotBlank().joinToString(separator)
}

// Number list operations
fun List<Number>.sum(): Double {
    return this.sumOf { it.toDouble() }
}

fun List<Number>.average(): Double {
    // An empty list returns 0.0 rather than dividing by zero.
    return if (isEmpty()) 0.0 else sum() / size
}

fun List<Number>.max(): Number? {
    // Elements are ranked by their double value, but the original `Number` is returned. An empty
    // list returns null.
    return this.maxByOrNull { it.toDouble() }
}

fun List<Number>.min(): Number? {
    return this.minByOrNull { it.toDouble() }
}

// Mutable list extensions
fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    // If either index is out of range, the list is left unchanged.
    if (index1 in indices && index2 in indices) {
        val temp = this[index1]
        this[index1] = this[index2]
        this[index2] = temp
    }
}

fun <T> MutableList<T>.move(fromIndex: Int, toIndex: Int) {
    if (fromIndex in indices && toIndex in indices && fromIndex != toIndex) {
        // `toIndex` counts positions after the removal: moving index 0 to 2 in [a, b, c, d] gives
        // [b, c, a, d].
        val item = removeAt(fromIndex)
        add(toIndex, item)
    }
}

// Random selection
fun <T> List<T>.randomOrNull(): T? {
    return if (isNotEmpty()) random() else null
}

fun <T> List<T>.randomSample(count: Int): List<T> {
    // If count is at least the size, the whole list is returned in shuffled order, so the result
    // can be shorter than count.
    return if (count >= size) shuffled() else shuffled().take(count)
}

// Null safety for lists
fun <T> List<T>?.isEmptyOrNull(): Boolean {
    return this == null || this.isEmpty()
}

fun <T> List<T>?.isNotEmptyOrNull(): Boolean {
    return !this.isEmptyOrNull()
}

fun <T> List<T>?.safeSize(): Int {
    return this?.size ?: 0
}

// Index validation
fun <T> List<T>.isValidIndex(index: Int): Boolean {
    return index in 0 until size
}

fun <T> List<T>.areValidIndices(vararg indices: Int): Boolean {
    // This is true only if every index is in range. An empty vararg gives true.
    return indices.all { it in 0 until size }
}
