package com.valrovo.corelib.customview;

/** A tap on a share target: the view and its id. */
public interface ShareItemClickListener extends OnViewClickListener {
}
