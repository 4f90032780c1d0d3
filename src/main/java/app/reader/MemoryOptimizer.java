/*
 * Decides how much of a chapter's text to keep for display. Short text passes through unchanged.
 * Long text is cut into chunks of at most 10,000 characters, at most ten of them, and the first
 * chunk is shown. When heap use is above 80% of the maximum, the text is instead cut to 25,000
 * characters. Each path returns an OptimizedText, and errors produce a fallback result rather than
 * an exception.
 */
package app.reader;

import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存优化器
 * 提供文本优化功能，减少内存占用
 */
public class MemoryOptimizer {
    
    public static volatile MemoryOptimizer instance;
    
    public static final ConcurrentHashMap<String, WeakReference<String>> textCache = new ConcurrentHashMap<>();
    
    /**
     * 优化文本大小
     */
    public OptimizedText optimizeText(String text) {
        // Null or empty input yields an empty, untruncated result.
        if (TextUtils.isEmpty(text)) {
            return new OptimizedText("", false, new java.util.ArrayList<>());
        }
        
        try {
            // The memory check comes first, so under pressure even short text goes through
            // aggressiveTrim.
            if (isMemoryLow()) {
                Log.w("MemoryOptimizer", "Memory is low, performing aggressive optimization");
                return aggressiveTrim(text);
            }
            
            // Example: 50,000 characters are returned as they are; 50,001 characters go to
            // splitIntoChunks.
            int maxLength = 50000;
            if (text.length() <= maxLength) {
                return new OptimizedText(text, false, new java.util.ArrayList<>());
            }
            
            // Example: 120,000 characters would need 12 chunks, but the cap stops at 10, so 10,000
            // characters are displayed and characters past 100,000 are in no chunk.
            List<String> chunks = splitIntoChunks(text);
            String displayText = chunks.isEmpty() ? "" : chunks.get(0);
            
            Log.d("MemoryOptimizer", "Text optimized: original length=" + text.length() + 
                    ", chunks=" + chunks.size() + ", display length=" + displayText.length());
            
            return new OptimizedText(displayText, true, chunks);
            
        } catch (OutOfMemoryError e) {
            Log.e("MemoryOptimizer", "OutOfMemoryError during text optimization", e);
            
            // After an OutOfMemoryError only the first 1,000 characters are kept, with "..."
            // appended.
            String truncated = text.length() > 1000 ? text.substring(0, 1000) + "..." : text;
            return new OptimizedText(truncated, true, new java.util.ArrayList<>());
            
        } catch (Exception e) {
            Log.e("MemoryOptimizer", "Error during text optimization", e);
            // Any other exception returns the full text, marked as not truncated.
            return new OptimizedText(text, false, new java.util.ArrayList<>());
        }
    }
    
    /**
     * 检查内存是否不足
     */
    public final boolean isMemoryLow() {
        try {
            Runtime runtime = Runtime.getRuntime();
            // Heap in use is total minus free; example: with a 256 MB maximum, memory counts as
            // low once more than 204.8 MB is used.
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            long maxMemory = runtime.maxMemory();
            
            boolean isLow = usedMemory > (maxMemory * 0.8);
            
            if (isLow) {
                Log.w("MemoryOptimizer", "Memory is low: used=" + (usedMemory / 1024 / 1024) + 
                        "MB, max=" + (maxMemory / 1024 / 1024) + "MB");
            }
            
            return isLow;
        } catch (Exception e) {
            Log.e("MemoryOptimizer", "Error checking memory status", e);
            // A failed check reports memory as not low, so the normal path is taken.
            return false;
        }
    }
    
    /**
     * 激进的文本裁剪
     */
    public final OptimizedText aggressiveTrim(String text) {
        try {
            // System.gc is only a request; the trim proceeds whatever the collector does.
            System.gc();
            
            int maxLength = 25000;
            
            // Example: 30,000 characters become the first 25,000 plus the notice; 20,000
            // characters come back whole but are still flagged as truncated.
            String trimmed = text.substring(0, Math.min(text.length(), maxLength));
            
            if (trimmed.length() < text.length()) {
                trimmed += "\n\n[文本过长，已自动截断以节省内存]";
            }
            
            return new OptimizedText(trimmed, true, new java.util.ArrayList<>());
            
        } catch (Exception e) {
            Log.e("MemoryOptimizer", "Error during aggressive optimization", e);
            return new OptimizedText("内容加载失败，内存不足", true, new java.util.ArrayList<>());
        }
    }
    
    /**
     * 将文本分割成块
     */
    public final List<String> splitIntoChunks(String text) {
        List<String> chunks = new java.util.ArrayList<>();
        
        try {
            int chunkSize = 10000;
            int textLength = text.length();
            int index = 0;
            
            while (index < textLength) {
                // The last chunk may be shorter; example: 25,000 characters give chunks of 10,000,
                // 10,000 and 5,000.
                int end = Math.min(index + chunkSize, textLength);
                String chunk = text.substring(index, end);
                chunks.add(chunk);
                index = end;
                
                // The check runs after each add, so the list holds at most 10 chunks, or 100,000
                // characters.
                if (chunks.size() >= 10) {
                    Log.w("MemoryOptimizer", "Limiting chunks to prevent memory issues");
                    break;
                }
            }
            
        } catch (Exception e) {
            // On an error the chunks collected so far are returned.
            Log.e("MemoryOptimizer", "Error splitting text into chunks", e);
        }
        
        return chunks;
    }
    
    /**
     * 优化后的文本结果
     */
    public static class OptimizedText {
        /**
         * chunks is non-empty only on the chunking path; truncated is true on that path, after
         * memory trimming (even when nothing was cut) and after an OutOfMemoryError.
         */
        public final String text;
        public final boolean truncated;
        public final List<String> chunks;
        
        public OptimizedText(String text, boolean truncated, List<String> chunks) {
            this.text = text;
            this.truncated = truncated;
            this.chunks = chunks;
        }
    }
    
}
