// Stand-in for the cextracter contacts library: result callback of CQuery.build.
package com.coderconsole.cextracter.i

import com.coderconsole.cextracter.cquery.base.CList

interface IContact {
    fun onContactSuccess(cList: List<CList>?)
    fun onContactError(throwable: Throwable)
}
