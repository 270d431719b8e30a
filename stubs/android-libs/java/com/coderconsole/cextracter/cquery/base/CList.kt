// Stand-in for the cextracter contacts library: one contact and its phone numbers by kind.
package com.coderconsole.cextracter.cquery.base

class CList(val cPhone: CPhone?)

class CPhone(
    val displayName: String,
    val photoUri: String?,
    val home: List<String>,
    val work: List<String>,
    val mobile: List<String>,
    val other: List<String>
)
