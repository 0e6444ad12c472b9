/*
 * Converts between an edit-box text, in which each emoticon is a run of index digits covered by an
 * ImageSpan, and a TIMMessage made of text and face elements, and renders such messages back into
 * TextViews. The two Editable constructors walk the spans left to right and emit text elements for
 * the gaps and face elements for the spans. buildContent reverses that mapping, and all three
 * bindView overloads feed it the message's elements, differing only in styling. The text-holder
 * binding also copies a six-digit code to the clipboard on click, and getSummary flattens the
 * message to plain text.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.TextItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.ChatItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.DetailItemHolder;
import com.sylevo.cp365.suixinbo.utils.EmoticonUtil;
import com.windo.common.util.StringUtil;
import com.valrovo.corelib.util.DisplayUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatMessageItem extends BaseMessageItem {

	/**
	 * Only the ChatItemHolder binding passes this to the bubble.
	 */
	private static String defaultText="";

	/**
	 * Splits content at each image span, e.g. "hi" + span over "12" + "yo" gives Text("hi"),
	 * Face(12), Text("yo"). The covered text must be decimal digits or parseInt throws
	 * NumberFormatException. Face data is a fixed placeholder that getSummary later decodes.
	 */
	public ChatMessageItem(Editable content){
		message = new TIMMessage();

		int lastCur = 0;
		List<ImageSpan> spanList = sortSpans(content, content.getSpans(0, content.length(), ImageSpan.class));
		for (ImageSpan imgspan : spanList) {
			int start = content.getSpanStart(imgspan);
			int end = content.getSpanEnd(imgspan);
			// Adjacent spans leave no gap, so no empty text element is added between them.
			if (lastCur < start) {
				TIMTextElem text_elem = new TIMTextElem();
				text_elem.setText(content.subSequence(lastCur, start).toString());
				message.addElement(text_elem);
			} 
			TIMFaceElem face_elem = new TIMFaceElem();
			face_elem.setIndex(Integer.parseInt(content.subSequence(start, end).toString()));
			face_elem.setData("[表情]".getBytes(Charset.forName("UTF-8")));
			message.addElement(face_elem);
			lastCur = end;
		} 
		// Adds the text after the last span, or the whole content when there are no spans.
		if (lastCur < content.length()) {
			TIMTextElem text_elem = new TIMTextElem();
			text_elem.setText(content.subSequence(lastCur, content.length()).toString());
			message.addElement(text_elem);
		} 
	} 

	/**
	 * Same split as the other constructor, but face data comes from
	 * EmoticonUtil.emoticonStringArray when the index is within its length and stays unset
	 * otherwise, so getSummary then skips that face. A non-empty url is appended as a separate
	 * final text element.
	 */
	public ChatMessageItem(Editable content, String url){
		message = new TIMMessage();

		int lastCur = 0;
		List<ImageSpan> spanList = sortSpans(content, content.getSpans(0, content.length(), ImageSpan.class));
		for (ImageSpan imgspan : spanList) {
			int start = content.getSpanStart(imgspan);
			int end = content.getSpanEnd(imgspan);
			if (lastCur < start) {
				TIMTextElem text_elem = new TIMTextElem();
				text_elem.setText(content.subSequence(lastCur, start).toString());
				message.addElement(text_elem);
			}
			TIMFaceElem face_elem = new TIMFaceElem();
			int idx = Integer.parseInt(content.subSequence(start, end).toString());
			face_elem.setIndex(idx);
			if (idx < EmoticonUtil.emoticonStringArray.length) {
				face_elem.setData(EmoticonUtil.emoticonStringArray[idx].getBytes(Charset.forName("UTF-8")));
			}
			message.addElement(face_elem);
			lastCur = end;
		}
		if (lastCur < content.length()) {
			TIMTextElem text_elem = new TIMTextElem();
			text_elem.setText(content.subSequence(lastCur, content.length()).toString());
			message.addElement(text_elem);
		}
		if(!TextUtils.isEmpty(url)){
			TIMTextElem text_elem = new TIMTextElem();
			text_elem.setText(url);
			message.addElement(text_elem);
		}
	}

	public ChatMessageItem(TIMMessage timMessage){
		this.message = timMessage;
	}

	/**
	 * Length of the decimal string, e.g. 12 gives 2 and -5 gives 2, because the sign counts; it
	 * sizes the span over the appended index.
	 */
	private static int digitCount(int number) {
		String numberStr = String.valueOf(number);
		return numberStr.length();
	}

	public static SpannableStringBuilder buildContent(List<TIMElem> elemList, Context ctx) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		for (int i = 0; i < elemList.size(); ++i) {
			TIMElem elem = elemList.get(i);
			switch (elem.getType()) {
				case Text:
					TIMTextElem text_elem = (TIMTextElem) elemList.get(i);
					if (!TextUtils.isEmpty(text_elem.getText()) && text_elem.getText().contains("<>http")) {
						ssb.append(text_elem.getText().split("<>http")[0]);
					} else {
						ssb.append(text_elem.getText());
					}
					break;
				case Face:
					TIMFaceElem face_elem = (TIMFaceElem) elemList.get(i);
					// k marks where the index digits start, so the span covers exactly them.
					int k = ssb.length();
					try {
						InputStream is = ctx.getAssets().open(String.format("emoji/%d.png", face_elem.getIndex()));
						if (is != null) {
							Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(is), DisplayUtil.dpToPx(20), DisplayUtil.dpToPx(20), true);
							ImageSpan span = new ImageSpan(ctx, bmp, ImageSpan.ALIGN_BASELINE);
							ssb.append(String.valueOf(face_elem.getIndex()));
							ssb.setSpan(span, k, k + digitCount(face_elem.getIndex()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							is.close();
						}
					} catch (IOException e) {
					}
					break;
				default:
					break;
			}
		}
		return ssb;
	}

	/**
	 * Joins the text elements, trimmed at "<>http" as in buildContent, then returns the first run
	 * of exactly six characters that StringUtil.isNumeric accepts one by one. Faces are ignored,
	 * and "" comes back when no such run exists. For example "code 123456!" gives "123456".
	 */
	public  static String extractSixDigits( List<TIMElem> elemList) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		for (int i = 0; i < elemList.size(); ++i) {
			TIMElem elem = elemList.get(i);
			switch (elem.getType()) {
				case Text:
					TIMTextElem text_elem = (TIMTextElem) elemList.get(i);
					if (!TextUtils.isEmpty(text_elem.getText()) && text_elem.getText().contains("<>http")) {
						ssb.append(text_elem.getText().split("<>http")[0]);
					} else {
						ssb.append(text_elem.getText());
					}
					break;
				default:
					break;
			}
		}

		String s = ssb.toString();
		SpannableStringBuilder ssb2 = new SpannableStringBuilder();

		for (int i = 0; i < s.length(); i++) {
			if (StringUtil.isNumeric(String.valueOf(s.charAt(i)))) {
				ssb2.append(s.charAt(i));
			} else {
				// A run is judged only when it ends, so a longer run such as "1234567" is cleared
				// rather than cut to six.
				if (6 == ssb2.toString().length()) {
					return ssb2.toString();
				} else {
					if (ssb2.toString().length() > 0) {
						ssb2.clear();
					}
				}
			}
		}
		// Covers a run that reaches the end of the string, e.g. "pin 654321".
		return ssb2.toString().length() == 6 ? ssb2.toString() : "";


	}

	/**
	 * Orders the spans by start offset so the constructors' lastCur cursor moves only forward
	 * through the content.
	 */
	private List<ImageSpan> sortSpans(final Editable content, ImageSpan[] spans) {
		final List<ImageSpan> spanList = new ArrayList<>();
		for (ImageSpan span: spans) {
			spanList.add(span);
		}
		Collections.sort(spanList, new Comparator<ImageSpan>() {
			@Override
			public int compare(ImageSpan o1, ImageSpan o2) {
				int start1 = content.getSpanStart(o1);
				int start2 = content.getSpanStart(o2);
				// Offsets are small non-negative ints, so the subtraction cannot overflow.
				return start1-start2;
			}
		});
		return spanList;
	}

	@Override
	public void bindView(TextItemHolder holder, Context ctx) {
		resetView(holder, ctx);
		TextView content = new TextView(ctx);
		content.setLineSpacing(0, 1.15f);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		content.setTextColor(ctx.getResources().getColor(R.color.color_333333));

		List<TIMElem> elemList = new ArrayList<>();
		boolean hasTextElem = false;
		for(int i = 0;i < message.getElementCount(); ++i) {
			elemList.add(message.getElement(i));
			if(message.getElement(i).getType() == TIMElemType.Text){
				hasTextElem = true;
			}
		}

		SpannableStringBuilder ssb = buildContent(elemList, ctx);
		// A message made only of faces gets a leading space; inserting it shifts the existing
		// spans along with their digits.
		if(!hasTextElem){
			ssb.insert(0, " ");
		}

		content.setText(ssb);
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the list captured at bind time. Nothing is copied and no toast is shown
				// when no six-digit run exists.
				String code = extractSixDigits(elemList);
				if(!TextUtils.isEmpty(code)){
					ClipboardManager cmb = (ClipboardManager)v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText(null,code));
					Toast.makeText(v.getContext(),"复制成功",Toast.LENGTH_SHORT).show();
				}

			}
		});

		getBubbleView(holder, ctx, "", "").addView(content);
		showStatus(holder);
	}

	@Override
	public void bindView(ChatItemHolder holder, Context ctx) {
		resetView(holder, ctx);

		TextView content = new TextView(ctx);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		content.setTextColor(ctx.getResources().getColor(isSelf() ? R.color.white : R.color.color_333333));

		List<TIMElem> elemList = new ArrayList<>();
		boolean hasTextElem = false;
		for(int i = 0;i < message.getElementCount(); ++i) {
			elemList.add(message.getElement(i));
			if(message.getElement(i).getType() == TIMElemType.Text){
				hasTextElem = true;
			}
		}
		SpannableStringBuilder ssb = buildContent(elemList, ctx);
		if(!hasTextElem){
			ssb.insert(0, " ");
		}
		content.setText(ssb);

		getBubbleView(holder, ctx, defaultText, "").addView(content);
		showStatus(holder);
	}

	@Override
	public void bindView(DetailItemHolder holder, Context ctx) {
		resetView(holder, ctx);
		TextView content = new TextView(ctx);
		content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		content.setPadding(0, DisplayUtil.dpToPx(2), 0, 0);
		List<TIMElem> elemList = new ArrayList<>();
		boolean hasTextElem = false;
		for(int i = 0;i < message.getElementCount(); ++i) {
			elemList.add(message.getElement(i));
			if(message.getElement(i).getType() == TIMElemType.Text){
				hasTextElem = true;
			}
		}
		SpannableStringBuilder ssb = buildContent(elemList, ctx);
		if(!hasTextElem){
			ssb.insert(0, " ");
		}


		content.setText(ssb);
		getBubbleView(holder, ctx, "", "").addView(content);
		showStatus(holder);
	}

	@Override
	public String getSummary(){
		StringBuilder stringBuffer = new StringBuilder();
		for (int i = 0; i < message.getElementCount(); ++i) {
			switch (message.getElement(i).getType()) {
				case Text:
					stringBuffer.append(((TIMTextElem) message.getElement(i)).getText());
					break;
				case Face:
					byte[] faceData = ((TIMFaceElem) message.getElement(i)).getData();
					if (faceData != null) {
						stringBuffer.append(new String(faceData, Charset.forName("UTF-8")));
					}
					break;
				default:
					break;
			}
		}
		return stringBuffer.toString();
	}
}
